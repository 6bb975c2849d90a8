package com.mojang.minecraftpe.Other;

import android.app.Activity;
import android.os.Bundle;

import com.mojang.base.Utils;

/**
 * The screen for a device that failed the launch checks.
 */
public class Blank extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Utils.createPlaceholderLayout(this));
    }
}
