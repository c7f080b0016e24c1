package org.gardevan.soenea.service.registry;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The application's settings, read once from resource.properties on the classpath.
 */
public class Registry {
	private static Properties properties;

	/**
	 * Returns null for a name that is not set.
	 */
	public static synchronized String getProperty(String name) throws IOException {
		if(properties == null) {
			InputStream in = Registry.class.getClassLoader().getResourceAsStream("resource.properties");
			if(in == null)
				throw new FileNotFoundException("resource.properties is not on the classpath");
			Properties p = new Properties();
			try {
				p.load(in);
			} finally {
				in.close();
			}
			properties = p;
		}
		return properties.getProperty(name);
	}
}
