package dev.quatavel.heal.features.referral

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.punhlaing.healapp.R

/** The referral code on screen; empty until it has loaded. */
private val FriendReferralFragment.shownCode get() = binding.tvReferralCode.text.toString()

/** Shares an invitation with the user's referral code through the apps that can send text. */
internal fun FriendReferralFragment.sendInviteFriend() {
    val invite = Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, getString(R.string.lbl_referral_invite, shownCode))
    startActivity(Intent.createChooser(invite, getString(R.string.title_refer_a_friend)))
}

/** Copies the referral code to the clipboard. */
internal fun FriendReferralFragment.sendCopyReferralCode() {
    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.title_refer_a_friend), shownCode))
    Toast.makeText(requireContext(), R.string.lbl_referral_code_copied, Toast.LENGTH_SHORT).show()
}

/** Opens the friends who signed up with the referral code. */
internal fun FriendReferralFragment.navigateToCreateReferralFragment() {
    findNavController().navigate(R.id.action_friendReferralFragment_to_refereeListFragment, bundleOf("refer_code" to shownCode))
}
