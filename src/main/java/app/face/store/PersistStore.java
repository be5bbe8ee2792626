/*
 * Creates one shared PersistStore on first use; contexts passed to later getInstance calls are
 * ignored, and the constructor does nothing with its context.
 */
package app.face.store;

import android.content.Context;

public class PersistStore {
	public static PersistStore instance = null;
	
	public static PersistStore getInstance(Context context) {
		if (instance == null) {
			synchronized (PersistStore.class) {
				if (instance == null) {
					instance = new PersistStore(context);
				}
			}
		}
		
		return instance;
	}
	
	public PersistStore(Context context) {		
	}
}
