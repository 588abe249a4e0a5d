import javax.microedition.lcdui.Display;

import ngame.midlet.RegisteredMIDlet;

public class Roulette extends RegisteredMIDlet {		
	RouletteCanvas canvas = null;
    Display display = Display.getDisplay(this);

  // Structural methods to invoke Canvas
  protected void startRegisteredApp() {
  	
		// Reuses the existing canvas when the app is started again, keeping its state.
		if (canvas == null) {
			canvas = new RouletteCanvas(this);
		}
		canvas.repaint();
  	display.setCurrent(canvas);
  }
	
	public void destroyApp(boolean unconditional)
	{
		// Records are written before the canvas reference is dropped.
		canvas.writeRecords();		
		canvas = null;
	}

	public void midletExit()
	{
		exit();
	}
}
