/* Stand-in for the installer host's install-time services; not its maker's code. */
package com.installshield.product;

public class ProductActionSupport
{

	/*	one line on standard error: the type, the source's class, the message	*/
	public void logEvent(Object source, String type, Object message)
	{
		System.err.println(type + " " + source.getClass().getName() + ": " + message);
	}

}
