package com.megvii.demo.activity;

import android.app.Activity;

// Stand-in for the ID-card SDK's scanner screen (a camera device screen): it is reached only after
// the SDK licence passes, which the licence stand-in never allows.
public class IDCardDetectActivity extends Activity {
}
