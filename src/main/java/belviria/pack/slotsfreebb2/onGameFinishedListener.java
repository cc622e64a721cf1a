/*
 * Single-method callback whose implementers receive the Panel passed to onGameFinished.
 */
package belviria.pack.slotsfreebb2;

public interface onGameFinishedListener 
{
public void onGameFinished(Panel p);
}
