/*
 * Dialog click listener that ignores the button index and dismisses the dialog.
 */
package dev.quatavel.heal.features.medicalrecord.search

import android.content.DialogInterface

internal val DismissDialogListener = { _: Int, d: DialogInterface -> d.dismiss() }
