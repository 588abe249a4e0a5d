/**
 * Each method takes the caller's sound-on flag. The bodies are empty, so calls have no effect
 * whatever the flag.
 */
class XSound	{
	static void beep(boolean bSoundOn)	{ }
	
	static void burp(boolean bSoundOn)	{ }
	
	static void fanfare(boolean bSoundOn)	{	}
	
	static void badskills(boolean bSoundOn)	{ }
} // end Class XSound
