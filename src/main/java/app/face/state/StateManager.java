/*
 * Creates one shared StateManager on first use; it holds no state beyond that instance.
 */
package app.face.state;

public class StateManager {
	public static StateManager instance = null;
	
	public static StateManager getInstance() {
		if (instance == null) {
			synchronized (StateManager.class) {
				if (instance == null) {
					instance = new StateManager();
				}
			}
		}
		return instance;
	}
}
