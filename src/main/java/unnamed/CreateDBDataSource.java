/*
 * Adds or removes an ODBC data source whose DBQ attribute names a directory beneath the install
 * location. Install and uninstall each append that attribute, set the action, then call the
 * inherited performAction.
 */
package unnamed;

import com.installshield.product.ProductActionSupport;

public class CreateDBDataSource extends CreateDataSource {

	private String itsDataDirectory;

	public void createDBDataSourceAttributes() 
	{

		String installLocation = resolveString("$P(absoluteInstallLocation)");

		StringBuffer dbq = new StringBuffer();
		// With install location C:\App and data directory db, the attribute reads DBQ=C:\App\db.
		dbq.append("DBQ=");
		dbq.append(installLocation);
		dbq.append("\\");
		dbq.append(getDataDirectory());
		
		addAttribute(dbq.toString());	

	}
	
	/*	directory path relative to the install location	*/
	public String getDataDirectory()
	{
		return itsDataDirectory;
	}
	
	public void install(ProductActionSupport productActionSupport)
	{

		// The attribute must be queued before performAction, which sends the whole attribute list.
		createDBDataSourceAttributes();
		setAction("add");
		performAction(productActionSupport);

	}
	
	public void setDataDirectory(String dataDirectory)
	{
		itsDataDirectory = dataDirectory;
	}

	public void uninstall(ProductActionSupport productActionSupport)
	{

		createDBDataSourceAttributes();
		setAction("remove");
		performAction(productActionSupport);

	}

}
