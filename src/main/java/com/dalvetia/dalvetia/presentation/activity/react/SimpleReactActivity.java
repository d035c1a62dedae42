/*
 * An activity that adds nothing to AppCompatActivity's inherited behaviour.
 */
package com.dalvetia.dalvetia.presentation.activity.react;

import android.support.v7.app.AppCompatActivity;

public class SimpleReactActivity extends AppCompatActivity {
}
