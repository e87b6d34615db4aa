package unnamed;

import com.installshield.product.ProductAction;
import com.installshield.product.ProductActionSupport;
import com.installshield.product.ProductBuilderSupport;
import com.installshield.product.ProductException;
import com.installshield.util.FileUtils;

import java.io.IOException;
import java.net.URL;

public class CreateDataSource 
	extends ProductAction
	
{

	/**
	 * Static, so every instance shares the count and array and nothing shown resets them;
	 * attributes from earlier calls stay in the list.
	 */
	private static int itsAttributeCount = 0;
	private static int MAX_ATTRIBUTE_COUNT = 50;
	private static String [] itsAttributeArray = new String [MAX_ATTRIBUTE_COUNT];
	private String itsDriver;
	private String itsAction;
	private String itsDescription;
	private String itsDataSourceName;
	

	/**
	 * Add an attribute to the list of DSN attributes
	 * 
	 * @param attributeValue
	 */
	public void addAttribute(String attributeValue) 
	{

		// Beyond 50 entries the attribute is silently dropped.
		if (itsAttributeCount < MAX_ATTRIBUTE_COUNT) 
		{

			itsAttributeArray[itsAttributeCount] = attributeValue;
			itsAttributeCount++;

		}

	}
	
	public native static boolean addDataSrc(String driver, int attributeCount, String[] attributes);
	
	public void build(ProductBuilderSupport productBuilderSupport) 
	{
		try {

			// Packs the DLL from the build machine under the name performAction loads it by; a
			// failure is only logged.
			productBuilderSupport.putResource("C:\\windows\\odbcreg.dll", "odbcreg.dll");

		} catch (IOException ioException) 
		{

			productBuilderSupport.logEvent(this, "err", ioException);

		}
	}
	
	private void createDataSourceAttributes() 
	{

		addAttribute("Description=" + getDescription());		
		addAttribute("DSN=" + getDataSourceName());

	}
	

	public String getAction()
	{
		return itsAction;
	}
	
	/*	the Data Source Name is the name the data source will have in the registry*/
	public String getDataSourceName() 
	{
		return itsDataSourceName;
	}
	
	/*	the Description is the description that will appear
		 in the list of available ODBC data sources  */
	public String getDescription()
	{
		return itsDescription;
	}
	
	public String getDriver()

	{
		return itsDriver;
	}

	public void install(ProductActionSupport productActionSupport)
	throws ProductException 
	{

	}
	
	public void performAction(ProductActionSupport productActionSupport) 
	{
		try 
		{
			URL url = getResource("odbcreg.dll");
			String dllPath = FileUtils.createTempFile(url);

			// The native methods need this library loaded before they are called.
			System.load(dllPath);

			createDataSourceAttributes();
			boolean done;

			// Any action other than "remove", case ignored, adds; a null action throws and is
			// logged below.
			if (getAction().equalsIgnoreCase("remove")) 
			{
				done = removeDataSrc(getDriver(), itsAttributeCount, itsAttributeArray);

			} else 
			{
				done = addDataSrc(getDriver(), itsAttributeCount, itsAttributeArray);
			}
			if (!done)
			{
				throw new Exception(getAction() + " " + getDataSourceName() + " failed");
			}
			
			

		} catch (Exception exception) 
		{

			productActionSupport.logEvent(this, "err", exception);
		}
	}

	/**
	 * Remove the last attribute we declared
	 */
	public void removeAttribute() 
	{
		// Only the count drops; the array slot keeps its string until the next add overwrites it.
		itsAttributeCount--;
	}
	
	public native static boolean removeDataSrc(String driver, int attributeCount, String[] attributes);
	
	public void setAction(String action)
	{
		itsAction = action;
	}
	
	/*	the Data Source Name is the name the data source will have in the registry*/
	public void setDataSourceName(String dataSourceName)
	{
		itsDataSourceName = dataSourceName;
	}
	
	/*	the Description is the description that will appear in the list 
	of available ODBC data sources*/
	public void setDescription(String description) 
	{
		itsDescription = description;
	}
	public void setDriver(String driver) 
	{
		itsDriver = driver;
	}
	

	public void uninstall(ProductActionSupport productActionSupport)
	throws ProductException 
	{

	}
	

}
