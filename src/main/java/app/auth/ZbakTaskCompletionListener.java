/*
 * Extends zbak and keeps the TaskCompletionSource passed to its constructor in a public final
 * field, so the linked Task can be completed later.
 */
package app.auth;

import com.google.android.gms.internal.auth_api.zbak;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ZbakTaskCompletionListener extends zbak {
    public final TaskCompletionSource taskCompletionSource;

    public ZbakTaskCompletionListener(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }
}
