/*
 * Callback that receives a single non-null PageAdapter through onResult.
 */
package app.callbacks;

import pages.PageAdapter;

import androidx.annotation.NonNull;

public interface ResultCallback {
    void onResult(@NonNull PageAdapter result);
}
