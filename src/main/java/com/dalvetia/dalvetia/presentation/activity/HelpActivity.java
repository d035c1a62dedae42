/*
 * Shows one of two static help layouts, chosen from an int extra written by start, with a close
 * button that acts as back.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvetia.dalvetia.R;

public class HelpActivity extends BaseActivity {

  public static final String EXTRA_HELP_LIST_TYPE = "help_list_type";

  public static final int TYPE_HELP_LIST = 0;

  public static final int TYPE_INTRO_LIST = 1;

  private int listType;

  public static void start(Context activity, int listType) {
    Intent intent = new Intent(activity, HelpActivity.class);
    intent.putExtra(EXTRA_HELP_LIST_TYPE, listType);
    activity.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A missing extra defaults to TYPE_HELP_LIST. Any value other than 0 selects the intro layout;
    // for example, 7 behaves like TYPE_INTRO_LIST.
    listType = getIntent().getIntExtra(EXTRA_HELP_LIST_TYPE, TYPE_HELP_LIST);
    if (listType == TYPE_HELP_LIST) {
      setContentView(R.layout.activity_help_list);
    } else {
      setContentView(R.layout.activity_intro_list);
    }
    // Both layouts must contain help_close_btn, because binding fails when it is missing.
    ButterKnife.bind(this);
  }

  @OnClick(R.id.help_close_btn)
  void onCloseClick() {
    onBackPressed();
  }
}
