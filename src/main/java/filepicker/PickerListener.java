/*
 * Callback types for picked files: one receives a single TypedPath, the other a list plus a cancel
 * notice.
 */
package filepicker;

import app.locator.TypedPath;

import java.util.List;

public interface PickerListener {
    interface SinglePickListener extends PickerListener {
        void onFilePicked(TypedPath path);
    }

    interface MultiPickListener extends PickerListener {
        void onFilesPicked(List<TypedPath> paths);
        void onCancel();
    }
}
