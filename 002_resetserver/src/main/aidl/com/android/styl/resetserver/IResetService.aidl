package com.android.styl.resetserver;

interface IResetService {
    void reset_reader();
    void program_reader();
    void reset_can();
    void program_can();
}
