/* Stand-in for the installer host's build-time services; not its maker's code. */
package com.installshield.product;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class ProductBuilderSupport extends ProductActionSupport
{

	static File getArchive()
	{
		return new File(System.getProperty("installer.archive", "target/installer"));
	}

	/*	drive C: is the folder that drive.c names	*/
	public void putResource(String file, String name) throws IOException
	{
		String path = file.replace('\\', '/');
		if (path.regionMatches(true, 0, "C:", 0, 2))
		{
			path = System.getProperty("drive.c", "target/c") + path.substring(2);
		}
		getArchive().mkdirs();
		Files.copy(new File(path).toPath(), new File(getArchive(), name).toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

}
