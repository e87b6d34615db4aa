/*
 * Adds or removes an ODBC data source whose DefaultDir attribute names a directory beneath the
 * install location. Install and uninstall each append that attribute, pick the action, then call
 * the inherited performAction, which appends Description and DSN and invokes the native routine.
 */
package unnamed;

import com.installshield.product.ProductActionSupport;

public class CreateFileDataSource extends CreateDataSource {

	private String itsDefaultDir;

	private void createFileDataSourceAttributes() 
	{

		String installLocation = resolveString("$P(absoluteInstallLocation)");

		logEvent(this, "dbg",	"itsDefaultDir = " + itsDefaultDir); 
		System.out.println("itsDefaultDir = " + itsDefaultDir);

		StringBuffer defaultDir = new StringBuffer();
		defaultDir.append("DefaultDir=");
		defaultDir.append(installLocation);
		defaultDir.append("\\");
		defaultDir.append(getDefaultDir());
		
		logEvent(this, "dbg",	"after getDefaultDir, myStr = " + defaultDir); 
		System.out.println("after getDefaultDir, myStr = " + defaultDir);
		// With location C:\App and directory files, the value added is DefaultDir=C:\App\files,
		// the same text as the buffer logged above.
		addAttribute("DefaultDir=" + installLocation + "\\" +getDefaultDir());

	}
	
	/*	directory path relative to the install location	*/
	public String getDefaultDir()
	{
		return itsDefaultDir;
	}
	
	public void install(ProductActionSupport productActionSupport)
	{

		
		System.out.println("enter install method");
		createFileDataSourceAttributes();
		setAction("add");
		performAction(productActionSupport);

	}
	
	public void setDefaultDir(String defaultDir)
	{
		itsDefaultDir = defaultDir;
	}

	public void uninstall(ProductActionSupport productActionSupport)
	{
		createFileDataSourceAttributes();
		setAction("remove");
		performAction(productActionSupport);

	}


}
