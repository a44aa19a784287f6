/*
 * Android entry activity that inherits all behavior from Capacitor's BridgeActivity, adding
 * nothing.
 */
package com.selnera.literetail.consumer;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
