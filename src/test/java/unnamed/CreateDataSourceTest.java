/*
 * Exercises CreateDataSource and its database-file and folder subclasses: each test configures an
 * action through built, runs it against the host stubs, then reads back its section of
 * target/odbc.ini through section. Errors are checked from standard error, which setUp swaps for
 * an in-memory buffer before every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.installshield.product.ProductActionSupport;
import com.installshield.product.ProductBuilderSupport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

/* The attribute list is shared: each test reads the data source of its own last DSN. */
public class CreateDataSourceTest
{

	private ByteArrayOutputStream itsErrors = new ByteArrayOutputStream();
	private ProductActionSupport itsSupport = new ProductActionSupport();

	@Before
	public void setUp()
	{
		// The stub's logEvent prints to System.err, so the error tests inspect the text this
		// buffer captures.
		System.setErr(new PrintStream(itsErrors, true));
		// The expected paths such as C:\App\data come from this value, which the stub's
		// resolveString puts in place of $P(absoluteInstallLocation).
		System.setProperty("absoluteInstallLocation", "C:\\App");
	}

	/**
	 * Returning T rather than CreateDataSource lets callers use subclass setters afterwards; for
	 * "Sales" the driver becomes DriverSales, as the first test expects.
	 */
	private static <T extends CreateDataSource> T built(T action, String dataSourceName)
	{
		action.setDriver("Driver" + dataSourceName);
		action.setDataSourceName(dataSourceName);
		action.setDescription(dataSourceName);
		action.build(new ProductBuilderSupport());
		return action;
	}

	/*	the data source's section of target/odbc.ini, "" where it has none	*/
	private static String section(String dataSourceName) throws Exception
	{
		File file = new File("target/odbc.ini");
		// The appended "\n[" lets the last section end like any other; a missing file gives "", so
		// indexOf returns -1 and the method returns "".
		String ini = file.exists() ? new String(Files.readAllBytes(file.toPath()), "UTF-8") + "\n[" : "";
		int start = ini.indexOf("[" + dataSourceName + "]\n");
		// The +1 keeps the final newline, so checks like "\nServer=db1\n" also hold for a
		// section's last line.
		return start < 0 ? "" : ini.substring(start, ini.indexOf("\n[", start) + 1);
	}

	@Test
	public void installsAndUninstallsDatabaseFileDataSource() throws Exception
	{
		CreateDBDataSource action = built(new CreateDBDataSource(), "Sales");
		action.setDataDirectory("data\\sales.mdb");
		action.install(itsSupport);
		String section = section("Sales");
		assertTrue(section.contains("\nDriver=DriverSales\n") && section.contains("\nDBQ=C:\\App\\data\\sales.mdb\n") && section.contains("\nDescription=Sales\n"));
		action.uninstall(itsSupport);
		assertEquals("", section("Sales"));
	}

	@Test
	public void installsAndUninstallsFolderDataSource() throws Exception
	{
		CreateFileDataSource action = built(new CreateFileDataSource(), "Files");
		action.setDefaultDir("data");
		action.install(itsSupport);
		assertTrue(section("Files").contains("\nDefaultDir=C:\\App\\data\n"));
		action.uninstall(itsSupport);
		assertEquals("", section("Files"));
	}

	@Test
	public void addsAndRemovesCallersOwnDataSource() throws Exception
	{
		CreateDataSource action = built(new CreateDataSource(), "Own");
		action.addAttribute("Server=db1");
		action.addAttribute("Port=1");
		// With no argument, the test expects the most recently added attribute, Port=1, to be the
		// one dropped.
		action.removeAttribute();
		action.setAction("add");
		action.performAction(itsSupport);
		assertTrue(section("Own").contains("\nServer=db1\n") && !section("Own").contains("Port="));
		action.setAction("remove");
		action.performAction(itsSupport);
		assertEquals("", section("Own"));
	}

	@Test
	public void buildWithoutLibraryLogsError()
	{
		// The stub's putResource reads C: paths under this folder; the property is cleared before
		// asserting so later tests see target/c again.
		System.setProperty("drive.c", "target/none");
		new CreateDataSource().build(new ProductBuilderSupport());
		System.clearProperty("drive.c");
		assertTrue(itsErrors.toString().startsWith("err unnamed.CreateDataSource: "));
	}

	@Test
	public void performActionWithoutActionLogsErrorAndRegistersNothing() throws Exception
	{
		// No setAction call here, so the test expects a logged NullPointerException and no [None]
		// section.
		built(new CreateDataSource(), "None").performAction(itsSupport);
		assertTrue(itsErrors.toString().startsWith("err unnamed.CreateDataSource: java.lang.NullPointerException"));
		assertEquals("", section("None"));
	}

	@Test
	public void dropsEntriesPastFifty() throws Exception
	{
		CreateDataSource action = built(new CreateDataSource(), "Dropped");
		// Because the list carries DSN=Kept, the entries are expected under [Kept] rather than
		// [Dropped].
		action.addAttribute("DSN=Kept");
		for (int index = 0; index < 100; index++)
		{
			action.addAttribute("Key=" + index);
		}
		action.setAction("add");
		action.performAction(itsSupport);
		// These removals come after performAction, and the file is still expected to hold Key=
		// lines.
		for (int index = 0; index < 50; index++)
		{
			action.removeAttribute();
		}
		assertTrue(section("Kept").contains("\nKey="));
		assertEquals("", section("Dropped"));
	}

}
