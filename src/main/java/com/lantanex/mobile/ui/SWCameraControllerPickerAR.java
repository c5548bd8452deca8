package com.lantanex.mobile.ui;

/**
 * A hidden tab that no code switches to.
 */
public class SWCameraControllerPickerAR extends NotImplementedActivity {
}
