package com.android.styl.yf3.dipswitch;

interface IDipSwitchService {
	int getDipSwitchStatus();
}
