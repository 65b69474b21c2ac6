/*
 * Drives the subscription screens: loading subscription history and its detail, creating payment
 * links, and opening paid chat rooms, with or without a coupon code. History and detail loads
 * publish into state flows that move from null to Loading and then to Success or an error. Payment
 * and purchase calls instead report back through the success and error callbacks the caller passes
 * in. Failures are turned into display strings by the injected ErrorMapper, except in the two
 * coupon-specific paths, which handle errors their own way. All work runs in viewModelScope, so it
 * is cancelled when the view model is cleared.
 */
package dev.quatavel.heal.features.home.chatlist.subscription

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.common.BaseViewModel
import dev.quatavel.heal.domain.firestorechat.model.Plan
import dev.quatavel.heal.domain.firestorechat.model.SubscriptionHistory
import dev.quatavel.heal.domain.firestorechat.model.SubscriptionHistoryDetail
import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForSubscription
import dev.quatavel.heal.network.exception.NetworkException
import app.nav.subscription.SubscriptionFilterUiData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.error2.ErrorMapper
import app.common.Quadruple
import params.Triplet
import repository.ChatRepository
import app.result2.Resource
import state.emitError
import app.usecase.RepositoryUseCase

/**
 * Holds two payment collaborators: the typed use case serves createPayment and
 * createPaymentWithCouponCode, and the generic RepositoryUseCase serves getPaymentData.
 */
class SubscriptionViewModel(
    private val chatRepository: ChatRepository,
    private val createPaymentForSubscription: CreatePaymentForSubscription,
    private val createPaymentForSubscriptionWithCouponCode : RepositoryUseCase,
    private val exceptionToStringMapper: ErrorMapper
) : BaseViewModel() {

    /**
     * Shared coupon filter state whose date range is blanked both in init and in onCleared.
     */
    var couponFormState = SubscriptionFilterUiData()
    var selectedSpeciality = MutableLiveData<String>()

    /**
     * Null means no history has been requested yet; each load sets Loading first, so observers can
     * show progress before the result arrives.
     */
    private val _subscriptionHistory = MutableStateFlow<Resource<List<SubscriptionHistory>>?>(null)
    val historyFlow: StateFlow<Resource<List<SubscriptionHistory>>?> = _subscriptionHistory.asStateFlow()

    private val _subscriptionHistoryDetail = MutableStateFlow<Resource<SubscriptionHistoryDetail>?>(null)
    val detailFlow: StateFlow<Resource<SubscriptionHistoryDetail>?> = _subscriptionHistoryDetail.asStateFlow()

    /**
     * Runs the coupon use case with a Triplet of method, plan id and code. It casts the result to
     * PaymentSuccess and hands it to paymentUrl.
     */
    fun getPaymentData(planId: Long,
                       paymentMethod: String,
                       paymentUrl : (PaymentSuccess) -> Unit,
                       couponcode: String,
                       errorResponse: (String) -> Unit){
        viewModelScope.launch {
            // Timber's tag applies only to the next log call on this thread, so it labels the
            // following e() line.
            timber.log.Timber.tag("Coupon Error")
            timber.log.Timber.e("$paymentMethod, $planId, $couponcode")
            val paymentSuccess = createPaymentForSubscriptionWithCouponCode.execute(
                Triplet(paymentMethod, planId, couponcode)
            )
            paymentUrl(paymentSuccess as PaymentSuccess)
        }
    }

    /**
     * Starts with no speciality selected and an empty date range.
     */
    init {
        selectedSpeciality.value=null
        couponFormState.fromDate = ""
        couponFormState.toDate = ""
    }

    override fun onCleared() {
        selectedSpeciality.value=null
        couponFormState.fromDate = ""
        couponFormState.toDate = ""
    }

    /**
     * Both dates go to the repository unchanged. Any thrown failure is mapped to a string and
     * published into the same flow through emitError, replacing the Loading state.
     */
    fun loadSubscriptionHistory(fromDate: String, toDate: String) {
        viewModelScope.launch {
            _subscriptionHistory.value = Resource.Loading(null)
            runCatching {
                val history = chatRepository.getSubscriptionHistory(fromDate, toDate)
                _subscriptionHistory.value = Resource.Success(history)
            }.onFailure {
                emitError(exceptionToStringMapper.map(it), _subscriptionHistory)
            }
        }
    }

    /**
     * Variant without a coupon: it sends an empty string in the fourth Quadruple slot, where
     * createPaymentWithCouponCode sends the coupon.
     */
    fun createPayment(
        successUrl: String,
        planId: Long,
        chatRoomId: Long,
        paymentUrl: (String) -> Unit,
        errorResponse: (String) -> Unit
    ){
        viewModelScope.launch {
            runCatching {
                val route = createPaymentForSubscription.execute(
                    Quadruple(
                        successUrl,
                        planId,
                        chatRoomId,
                        ""
                    )
                )
                // The callback runs inside runCatching, so an exception thrown by paymentUrl
                // itself is also reported through errorResponse.
                paymentUrl(route.link)
            }.onFailure {
                timber.log.Timber.tag("Coupon Error")
                timber.log.Timber.e(it.toString())
                errorResponse(exceptionToStringMapper.map(it))
            }
        }

    }

    fun createPaymentWithCouponCode(
        successUrl: String,
        planId: Long,
        chatRoomId: Long,
        couponCode: String,
        paymentUrl: (String) -> Unit,
        errorResponse: (String) -> Unit
    ){
        viewModelScope.launch {
            runCatching {
                val route = createPaymentForSubscription.execute(
                    Quadruple(
                        successUrl,
                        planId,
                        chatRoomId,
                        couponCode
                    )
                )
                paymentUrl(route.link)
            }.onFailure {
                errorResponse(exceptionToStringMapper.map(it))
            }
        }
    }

    /**
     * Works like loadSubscriptionHistory but for one chat room, with its own separate flow, so the
     * two loads don't overwrite each other.
     */
    fun getSubscriptionHistoryDetail(chatRoomId: Long){
        viewModelScope.launch {
            _subscriptionHistoryDetail.value = Resource.Loading(null)
            runCatching {
                val detail = chatRepository.getSubscriptionHistoryDetail(chatRoomId)
                _subscriptionHistoryDetail.value = Resource.Success(detail)
            }.onFailure {
                emitError(exceptionToStringMapper.map(it), _subscriptionHistoryDetail)
            }
        }
    }

    /**
     * Passes null as the last createChatRoom argument, the position where
     * purchaseSubscriptionWithCoupon passes its coupon code. The plan's price goes through toInt()
     * before it is sent.
     */
    fun purchaseSubscription(
        plan: Plan,
        chatRoomIdResponse: (Long) -> Unit,
        errorResponse: (String) -> Unit
    ) {
        viewModelScope.launch {
            runCatching {
                // On success the new chat room id is returned to the caller through
                // chatRoomIdResponse.
                val chatRoomId = chatRepository.createChatRoom(
                    plan.chatChannelId,
                    plan.planId,
                    plan.periodUnit,
                    plan.price.toInt(),
                    plan.currency,
                    plan.period,
                    null
                )
                chatRoomIdResponse(chatRoomId)
            }.onFailure {
                errorResponse(exceptionToStringMapper.map(it))
            }
        }
    }
    fun purchaseSubscriptionWithCoupon(
        plan: Plan,
        couponCode: String,
        chatRoomIdResponse: (Long) -> Unit,
        errorResponse: (String) -> Unit
    ) {
        viewModelScope.launch {
            // Only NetworkException is caught here, unlike the runCatching paths, which catch
            // everything. If the exception has no message, the fixed fallback text is sent
            // instead.
            try {
                val chatRoomID = chatRepository.createChatRoom(
                    plan.chatChannelId,
                    plan.planId,
                    plan.periodUnit,
                    plan.price.toInt(),
                    plan.currency,
                    plan.period,
                    couponCode
                )
                chatRoomIdResponse(chatRoomID)
            } catch (e: NetworkException) {
                errorResponse(e.message ?: "Default Message!")
                // Logging runs after errorResponse, so an exception thrown from that callback
                // skips the log.
                timber.log.Timber.tag("Coupon Error")
                timber.log.Timber.e(e.toString())
            }
        }
    }
}
