/*
 * Holds a paged flow of referees cached for the view model's lifetime and exposes the current user
 * and an error mapper. It also shares a referral invitation through the system chooser.
 */
package dev.quatavel.heal.features.referral.history

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.punhlaing.healapp.R
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import delegate.ProfileDelegate
import app.error2.ErrorMapper
import repository.GeneralRepository
import kotlinx.coroutines.flow.flow
import model.Referee2

class RefereeViewModel(
    generalRepository: GeneralRepository,
    exceptionToStringMapper: ErrorMapper,
    profileDelegate: ProfileDelegate,
) : ViewModel() {

    val exceptionMapper = exceptionToStringMapper

    /**
     * The empty flow is a placeholder only until init replaces it, which happens before the
     * constructor returns.
     */
    var pagingDataFlow = flow<PagingData<Referee2>> { }

    val currentUser = profileDelegate.currentUser

    init {
        pagingDataFlow =
            generalRepository.getReferees().cachedIn(viewModelScope)
    }

    /** Shares an invitation to sign up with the user's referral code, through the apps that can send text. */
    fun createReferralLink(context: Context, referCode: String) {
        val invite = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.lbl_referral_invite, referCode))
        context.startActivity(Intent.createChooser(invite, context.getString(R.string.title_refer_a_friend)))
    }
}
