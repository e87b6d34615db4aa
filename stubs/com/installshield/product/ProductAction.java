/* Stand-in for the installer host's base of product actions; not its maker's code. */
package com.installshield.product;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProductAction
{

	public void build(ProductBuilderSupport productBuilderSupport)
	{
	}

	/*	the resource packed under this name at build, null where none was	*/
	public URL getResource(String name) throws MalformedURLException
	{
		File file = new File(ProductBuilderSupport.getArchive(), name);
		return file.exists() ? file.toURI().toURL() : null;
	}

	public void install(ProductActionSupport productActionSupport)
	throws ProductException
	{
	}

	public void logEvent(Object source, String type, Object message)
	{
		new ProductActionSupport().logEvent(source, type, message);
	}

	/*	replaces each $P(name) with the product property, here the system property, of that name	*/
	public String resolveString(String text)
	{
		Matcher matcher = Pattern.compile("\\$P\\((\\w+)\\)").matcher(text);
		StringBuffer resolved = new StringBuffer();
		while (matcher.find())
		{
			matcher.appendReplacement(resolved, Matcher.quoteReplacement(String.valueOf(System.getProperty(matcher.group(1)))));
		}
		return matcher.appendTail(resolved).toString();
	}

	public void uninstall(ProductActionSupport productActionSupport)
	throws ProductException
	{
	}

}
