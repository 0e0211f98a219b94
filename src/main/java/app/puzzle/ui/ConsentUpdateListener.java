/*
 * Receives the error callback b and ignores it, so a failed consent step changes nothing in
 * MainActivity here.
 */
package app.puzzle.ui;

import b4.q0_2;

import com.drametro.minicrosswordpuzzle.MainActivity;

public final class ConsentUpdateListener implements g5.c_2 {
	
	public final MainActivity mainActivity;
	
	public ConsentUpdateListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
	
	@Override
    public void b(q0_2 loadAndShowError) {
	}

}
