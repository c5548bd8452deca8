package com.lantanex.scorecard;

import com.lantanex.mobile.ui.NotImplementedActivity;

/**
 * A hidden tab that no code switches to.
 */
public class ScoreCardLoginActivity extends NotImplementedActivity {
}
