/*
 * Lazily creates one shared log4j formatter logger named after the mod ID, so messages use
 * printf-style formatting.
 */
package it.nordatra.jjweaponconf.util;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MyLogger
{
	private static Logger logger;

	public static Logger getLogger()
	{
		if(logger == null)
		{
			logger = LogManager.getFormatterLogger(Reference.MODID);
		}
		return logger;
	}


}
