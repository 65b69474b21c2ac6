/*
 * Runs the check-user request for the pre-sign-up screen and reports the outcome through callbacks
 * rather than a state flow. The use case must return a Pair of an optional user and a message.
 * When the user is present and not yet registered, onSuccess gets navigation data built from the
 * user fields plus the country and referral codes taken from the input. A registered user or a
 * missing user calls onFail with the message. Exceptions call onTimeOut for a 408 and onFail
 * otherwise. Cancellation is rethrown instead.
 */
package dev.quatavel.heal.features.signup.pre

import androidx.lifecycle.viewModelScope
import dev.quatavel.heal.features.signup.UserNavData
import dev.quatavel.heal.network.exception.NetworkException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import timber.log.Timber
import torlavan.CheckUserRequest
import app.signup.UserModel
import app.signup.TorlaVanModel

internal fun TorlaVanViewModel.checkUser(
    input: CheckUserRequest,
    onFail: (String) -> Unit,
    onSuccess: (UserNavData, String) -> Unit,
    onTimeOut: (String) -> Unit,
) {
    // Timber's tag applies only to the next log call, which is why every log below follows its own
    // tag call.
    val logger = Timber.Forest
    viewModelScope.launch {
        try {
            val result = checkUserUseCase.execute(
                TorlaVanModel(
                    input.mobileNumber.removePrefix("0"),
                    input.dateOfBirth,
                    input.identityNumber,
                ),
            ) as Pair<UserModel?, String>
            if (result.first != null) {
                val userData = result.first
                logger.tag("sign_up")
                logger.d("pre_sign_up has data %s ", userData.toString())
                // An already registered user is treated as a failure, and the server message is
                // passed on.
                if (!userData!!.registered)
                    onSuccess(
                        UserNavData(
                            hrnNo = userData.hrnNo,
                            hrnId = userData.hrnId,
                            title = userData.title,
                            firstName = userData.firstName,
                            middleName = userData.middleName,
                            lastName = userData.lastName,
                            genderName = userData.genderName,
                            address = userData.address,
                            email = userData.email,
                            dob = userData.dob,
                            identityNumber = userData.identityNumber,
                            countryCode = input.countryCode, referralCode = input.referralCode,
                        ),
                        result.second
                    )
                else onFail(result.second)
            } else {
                logger.tag("sign_up")
                logger.d("pre_sign_up has no data  with message %s", result.second)
                onFail(result.second)
            }
        } catch (exception: Throwable) {
            // Rethrowing lets the coroutine stop when the scope is cancelled, instead of reporting
            // a failure to the screen.
            if (exception is CancellationException) throw exception
            // 408: the request timed out
            if (exception is NetworkException && exception.errorCode == 408) {
                onTimeOut(exceptionToStringMapper.map(exception))
            } else {
                onFail(exceptionToStringMapper.map(exception))
            }

            // This log runs after whichever callback fired, for timeouts and other errors alike.
            logger.tag("sign_up")
            logger.d(
                "pre_sign_up fail with exception %s",
                exception.message.toString()
            )
        }
    }
}
