package com.elveria.zx.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.elveria.zx.R;

/**
 * An activity that shows one fragment: it reads its intent, then puts the fragment that
 * createFragment gives into its container R.id.base.
 */
public abstract class BaseActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout container = new FrameLayout(this);
		container.setId(R.id.base);
		setContentView(container);
		readIntent(getIntent().getExtras());
		// A recreated activity gets its fragment back from the saved state.
		if (savedInstanceState == null) {
			Fragment fragment = createFragment();
			if (fragment != null) {
				getSupportFragmentManager().beginTransaction().add(R.id.base, fragment).commit();
			}
		}
	}

	public abstract void readIntent(Bundle extras);

	public abstract Fragment createFragment();
}
