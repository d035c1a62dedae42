/*
 * Help menu screen: its two buttons open HelpActivity, one with TYPE_INTRO_LIST and one with
 * TYPE_HELP_LIST. The toolbar back button acts as the system back key.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvetia.dalvetia.R;

public class HelpParentActivity extends BaseActivity {

  public static void start(Context activity) {
    Intent intent = new Intent(activity, HelpParentActivity.class);
    activity.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_help_parent);
    // Binding must follow setContentView, because views are looked up in the inflated layout. It
    // must also precede setupToolbar, which reads mToolbar.
    ButterKnife.bind(this);
    setupToolbar();
  }

  @OnClick(R.id.help_intro_btn)
  void onHelpIntroClick() {
    HelpActivity.start(this, HelpActivity.TYPE_INTRO_LIST);
  }

  @OnClick(R.id.help_qa_btn)
  void onHelpQAClick() {
    HelpActivity.start(this, HelpActivity.TYPE_HELP_LIST);
  }

  @OnClick(R.id.toolbar_back_btn)
  void onBackClick() {
    onBackPressed();
  }

  /**
   * Bound fields stay package-private because ButterKnife assigns them directly; it could not set
   * a private field.
   */
  @Bind(R.id.help_intro_btn)
  Button mHelpIntroBtn;

  @Bind(R.id.help_qa_btn)
  Button mHelpQaBtn;

  @Bind(R.id.toolbar_back_btn)
  TextView mToolbarBackBtn;

  @Bind(R.id.toolbar)
  Toolbar mToolbar;


  private void setupToolbar() {
    setSupportActionBar(mToolbar);
  }

}
