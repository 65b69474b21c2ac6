package app.doctor;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.SearchBarBinding;

import dev.quatavel.heal.features.doctor.paging.DoctorPagingFragment;

import kotlin.jvm.functions.Function1;

/**
 * A [TextWatcher] that listens for changes in search input and submits the search again when the text is cleared.
 */
public final class SearchTextWatcher implements TextWatcher {

    /**
     * Callback handed to the fragment's search when the search input is cleared.
     */
    public final Function1 onEmpty;

    /**
     * The fragment that hosts the search functionality.
     */
    public final DoctorPagingFragment fragment;

    /**
     * The binding for the search bar.
     */
    public final SearchBarBinding searchBinding;

    /**
     * Initializes the SearchTextWatcher with the required parameters.
     *
     * @param fragment      The fragment to handle search logic.
     * @param searchBinding The binding object for the search bar.
     * @param onEmpty       A function handed to the fragment's search when the input is cleared.
     */
    public SearchTextWatcher(DoctorPagingFragment fragment,
                             SearchBarBinding searchBinding, Function1 onEmpty) {
        this.fragment = fragment;
        this.searchBinding = searchBinding;
        this.onEmpty = onEmpty;
    }

    /**
     * Called before the text is changed.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Called when the text is changed.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Called after the text is changed. If the text is empty, the search is submitted immediately.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Only a non-null, empty text goes on. Typing non-empty text never submits from here, and
        // a null Editable is ignored.
        if (!(s != null && s.length() == 0)) {
            return;
        }
        // Runs on every change that leaves the field empty, including text cleared from code, and
        // hands onEmpty to the fragment's search.
        fragment.submitSearch(searchBinding, onEmpty);
    }
}
