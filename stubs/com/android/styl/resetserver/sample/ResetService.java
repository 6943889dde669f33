// Stand-in for the device's reset server app: counts each request instead of pulsing the lines.
package com.android.styl.resetserver.sample;

import com.android.styl.resetserver.IResetService;

public class ResetService extends IResetService.Stub {
    public int readerResets, readerPrograms, canResets, canPrograms;

    @Override public void reset_reader() { readerResets++; }
    @Override public void program_reader() { readerPrograms++; }
    @Override public void reset_can() { canResets++; }
    @Override public void program_can() { canPrograms++; }
}
