/* Stand-in for the installer host's file helpers; not its maker's code. */
package com.installshield.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtils
{

	/*	copies what the URL holds into a new temporary file and returns its path	*/
	public static String createTempFile(URL url) throws IOException
	{
		File file = File.createTempFile("resource", null);
		file.deleteOnExit();
		try (InputStream input = url.openStream())
		{
			Files.copy(input, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return file.getPath();
	}

}
