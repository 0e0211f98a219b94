package app.puzzle.ui;

import com.google.android.gms.internal.ads.dn0;
import com.drametro.minicrosswordpuzzle.MainActivity;

public final class ConsentUpdateListener implements g5.c_2 {
	
	public final MainActivity mainActivity;
	
	public ConsentUpdateListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
	
	@Override
    public void b(dn0 loadAndShowError) {
	}

}
