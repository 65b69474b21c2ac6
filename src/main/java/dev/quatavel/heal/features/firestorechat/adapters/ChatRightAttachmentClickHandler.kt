/*
 * Invoked with a tapped index, it opens ImagePagerActivity over every attachment URL, starting at
 * that index, using the context of the MultiLayoutBinding2 root from asLinearLayout.
 */
package dev.quatavel.heal.features.firestorechat.adapters

import app.binding.MultiLayoutBinding2
import dev.quatavel.heal.features.firestorechat.model.Attachment
import dev.quatavel.heal.features.firestorechat.photoview.ImagePagerActivity

class ChatRightAttachmentClickHandler(
    private val attachment: List<Attachment>,
    private val data: MultiLayoutBinding2
) : (Int) -> Unit {

    override fun invoke(pos: Int) {
        // Null URLs map to empty strings, which keeps each URL at its attachment's index.
        val fileList = attachment.map { it.url ?: "" }.toCollection(ArrayList<String>())
        data.asLinearLayout().context
            .startActivity(
                ImagePagerActivity.newIntent(
                    data.asLinearLayout().context,
                    fileList,
                    pos
                )
            )
    }
}
