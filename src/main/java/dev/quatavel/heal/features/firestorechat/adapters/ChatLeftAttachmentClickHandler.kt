/*
 * Invoked with a tapped index, it opens ImagePagerActivity over every attachment URL in the list,
 * starting at that index, using the context of the binding's linearRoot view.
 */
package dev.quatavel.heal.features.firestorechat.adapters

import app.binding.MultiLayoutBinding
import dev.quatavel.heal.features.firestorechat.model.Attachment
import dev.quatavel.heal.features.firestorechat.photoview.ImagePagerActivity

class ChatLeftAttachmentClickHandler(
    private val attachment: List<Attachment>,
    private val data: MultiLayoutBinding
) : (Int) -> Unit {

    override fun invoke(pos: Int) {
        // Null URLs become empty strings, so indices still line up with pos.
        val fileList = attachment.map { it.url ?: "" }.toCollection(ArrayList<String>())
        data.linearRoot.context
            .startActivity(
                ImagePagerActivity.newIntent(
                    data.linearRoot.context,
                    fileList,
                    pos
                )
            )
    }
}
