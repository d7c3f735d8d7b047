/*
 * Contract for screens that can show and hide a progress indicator.
 */
package com.ixmemex.ui.billing;

public interface ProgressState {
    void progressShow();

    void progressHide();
}
