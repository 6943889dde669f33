package com.android.styl;

interface IGpioService {
	int get_IN1();
	int get_IN2();
	int get_IN3();
	int get_IN4();
	void set_OUT1(boolean value);
	void set_OUT2(boolean value);
}
