import java.util.TimerTask;

class SingleTimerTask extends TimerTask {		
	private RouletteCanvas canvas;		
 
	public SingleTimerTask(RouletteCanvas canvas)	{
		this.canvas = canvas;
  }
  
	/**
	 * Runs on the Timer's background thread, not the display thread.
	 */
	public void run()	{
		canvas.SimpleTimerEndEvent();
	}
} // end Class SingleTimerTask
