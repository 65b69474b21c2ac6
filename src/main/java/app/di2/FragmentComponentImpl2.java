/*
 * Concrete fragment component. It stores the singleton component and the enclosing activity
 * component, and it fills the fields of a set of home, chat, doctor-paging and biometric fragments
 * from the singleton component's providers. Requests for the view model factory go up to the
 * activity component. The inject methods keep no state of their own and each one writes to a
 * different fragment type, so the order in which they are called does not matter. Every injection
 * calls the provider's get() again.
 */
package app.di2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dev.quatavel.heal.features.biometric.EnableFingerprintFragment;
import dev.quatavel.heal.features.doctor.paging.DoctorPagingFragment;
import dev.quatavel.heal.features.findhospitalclinic.doctor.HospitalDoctorFragment;
import dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistFragment;
import dev.quatavel.heal.features.home.HomeFragment;
import dev.quatavel.heal.features.home.chatlist.VelnoRexListFragment;
import dev.quatavel.heal.features.home.chatlist.ChatListFragment;
import dev.quatavel.heal.features.home.chatlist.DiscoverChatListFragment;
import dev.quatavel.heal.features.home.chatlist.MyChannelFragment;
import dev.quatavel.heal.features.home.belmedex.HomeServiceDoctorPagingFragment;
import dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorPagingFragment;

/**
 * Every override in this class that is named by one letter, or by a letter and a digit, has an
 * empty body and touches neither field, so calling one has no effect.
 */
public final class FragmentComponentImpl2 extends FragmentComponentBase {
    /**
     * In this class it is read only by getHiltInternalFactoryFactory().
     */
    public final ActivityComponentImpl activityComponent;

    /**
     * All the providers the inject methods read come from here; none is read during construction,
     * only when an inject method runs.
     */
    public final AppComponent api;

    /**
     * Both references are stored as given, with no null check. A null api fails only on the first
     * inject call, and a null activityComponent only on the first factory request.
     */
    public FragmentComponentImpl2(AppComponent api, ActivityComponentImpl activityComponent) {
        this.api = api;
        this.activityComponent = activityComponent;
    }

    @Override
    public final void b() {

    }

    @Override
    public final void d() {

    }

    @Override
    public final void e() {

    }

    @Override
    public final void f() {

    }

    @Override
    public final void g() {

    }

    @Override
    public final void i() {

    }

    @Override
    public final void j() {

    }

    @Override
    public final void k() {

    }

    @Override
    public final void l() {

    }

    @Override
    public final void n() {

    }

    @Override
    public final void o() {

    }

    @Override
    public final void q() {

    }

    @Override
    public final void r() {

    }

    @Override
    public final void s() {

    }

    @Override
    public final void t() {

    }

    @Override
    public final void u() {

    }

    @Override
    public final void v() {

    }

    @Override
    public final void w() {

    }

    @Override
    public final void x() {

    }

    @Override
    public final void y() {

    }

    @Override
    public final void z() {

    }

    @Override
    public final void A() {

    }

    @Override
    public final void B() {

    }

    @Override
    public final void C() {

    }

    @Override
    public final void D() {

    }

    @Override
    public final void E() {

    }

    @Override
    public final void F() {

    }

    @Override
    public final void G() {

    }

    @Override
    public final void H() {

    }

    @Override
    public final void I() {

    }

    @Override
    public final void J() {

    }

    @Override
    public final void K() {

    }

    @Override
    public final void L() {

    }

    @Override
    public final void M() {

    }

    @Override
    public final void N() {

    }

    @Override
    public final void O() {

    }

    @Override
    public final void P() {

    }

    @Override
    public final void R() {

    }

    @Override
    public final void S() {

    }

    @Override
    public final void T() {

    }

    @Override
    public final void U() {

    }

    @Override
    public final void V() {

    }

    @Override
    public final void W() {

    }

    @Override
    public final void X() {

    }

    @Override
    public final void Y() {

    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Fragments get the activity component's factory factory rather than one of their own.
        return this.activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final void A0() {

    }

    @Override
    public final void B0() {

    }

    @Override
    public final void D0() {

    }

    @Override
    public final void E0() {

    }

    @Override
    public final void F0() {

    }

    @Override
    public final void G0() {

    }

    @Override
    public final void H0() {

    }

    @Override
    public final void I0() {

    }

    @Override
    public final void J0() {

    }

    @Override
    public final void K0() {

    }

    @Override
    public final void L0() {

    }

    @Override
    public final void M0() {

    }

    @Override
    public final void N0() {

    }

    @Override
    public final void O0() {

    }

    @Override
    public final void P0() {

    }

    @Override
    public final void Q0() {

    }

    @Override
    public final void R0() {

    }

    @Override
    public final void S0() {

    }

    @Override
    public final void T0() {

    }

    @Override
    public final void U0() {

    }

    @Override
    public final void V0() {

    }

    @Override
    public final void W0() {

    }

    @Override
    public final void X0() {

    }

    @Override
    public final void Y0() {

    }

    @Override
    public final void Z0() {

    }

    @Override
    public final void a0() {

    }

    @Override
    public final void a1() {

    }

    @Override
    public final void b0() {

    }

    @Override
    public final void b1() {

    }

    @Override
    public final void c0() {

    }

    @Override
    public final void c1() {

    }

    @Override
    public final void d0() {

    }

    @Override
    public final void d1() {

    }

    @Override
    public final void e0() {

    }

    @Override
    public final void e1() {

    }

    @Override
    public final void f0() {

    }

    @Override
    public final void f1() {

    }

    @Override
    public final void g0() {

    }

    @Override
    public final void g1() {

    }

    @Override
    public final void h0() {

    }

    @Override
    public final void h1() {

    }

    @Override
    public final void i0() {

    }

    @Override
    public final void i1() {

    }

    @Override
    public final void j0() {

    }

    @Override
    public final void j1() {

    }

    @Override
    public final void k0() {

    }

    @Override
    public final void k1() {

    }

    @Override
    public final void l0() {

    }

    @Override
    public final void l1() {

    }

    @Override
    public final void m0() {

    }

    @Override
    public final void m1() {

    }

    @Override
    public final void n0() {

    }

    @Override
    public final void o0() {

    }

    @Override
    public final void o1() {

    }

    @Override
    public final void p0() {

    }

    @Override
    public final void q0() {

    }

    @Override
    public final void q1() {

    }

    @Override
    public final void r0() {

    }

    @Override
    public final void r1() {

    }

    @Override
    public final void s0() {

    }

    @Override
    public final void s1() {

    }

    @Override
    public final void t0() {

    }

    @Override
    public final void t1() {

    }

    @Override
    public final void u0() {

    }

    @Override
    public final void u1() {

    }

    @Override
    public final void v0() {

    }

    @Override
    public final void v1() {

    }

    @Override
    public final void w0() {

    }

    @Override
    public final void w1() {

    }

    @Override
    public final void x0() {

    }

    @Override
    public final void x1() {

    }

    @Override
    public final void y0() {

    }

    @Override
    public final void y1() {

    }

    @Override
    public final void z0() {

    }

    @Override
    public final void z1() {

    }

    @Override
    public final void A1() {

    }

    @Override
    public final void B1() {

    }

    @Override
    public final void C0() {

    }

    @Override
    public final void C1() {

    }

    @Override
    public final void D1() {

    }

    @Override
    public final void E1() {

    }

    @Override
    public final void F1() {

    }

    @Override
    public final void G1() {

    }

    @Override
    public final void H1() {

    }

    @Override
    public final void I1() {

    }

    @Override
    public final void L1() {

    }

    @Override
    public final void M1() {

    }

    @Override
    public final void O1() {

    }

    @Override
    public final void injectEnableFingerprintFragment(EnableFingerprintFragment enableFingerprintFragment) {
        enableFingerprintFragment.supportBiometric = api.supportBiometricProvider.get();
    }

    /**
     * This method is public but not an override. It is reached through
     * onFragmentAttached(MyChannelFragment), which adds nothing of its own.
     */
    public final void injectMyChannelFragment(MyChannelFragment myChannelFragment) {
        // db and firestore each get their own get() call; whether both fields end up holding one
        // object depends on how firestoreProvider is scoped.
        myChannelFragment.db = api.firestoreProvider.get();
        myChannelFragment.firestore = api.firestoreProvider.get();
    }

    /**
     * This overloads onFragmentAttached(DiscoverChatListFragment), and the static type of the
     * argument picks between the two; both set db and firestore from firestoreProvider.
     */
    @Override
    public final void onFragmentAttached(MyChannelFragment myChannelFragment) {
        injectMyChannelFragment(myChannelFragment);
    }

    @Override
    public final void injectDoctorPagingFragment(DoctorPagingFragment doctorPagingFragment) {
        // The four doctor paging fragments all take their error mapper from errorMapperProvider, so
        // a change to that provider reaches every one of them.
        doctorPagingFragment.exceptionToStringMapper = api.errorMapperProvider.get();
    }

    /**
     * This has the same shape as injectMyChannelFragment, except that the second field is
     * firestoreReference; it is reached through onChatListAttached.
     */
    public final void injectChatListFragment(ChatListFragment chatListFragment) {
        chatListFragment.db = api.firestoreProvider.get();
        chatListFragment.firestoreReference = api.firestoreProvider.get();
    }

    @Override
    public final void onChatListAttached(ChatListFragment chatListFragment) {
        injectChatListFragment(chatListFragment);
    }

    /**
     * This injects in place rather than through a named helper. A VelnoRexListFragment argument
     * selects this overload over the HomeServiceDoctorPagingFragment one and over the no-argument
     * one in FragmentComponentBase.
     */
    @Override
    public final void onFragmentReady(
            VelnoRexListFragment velnoRexListFragment) {
        velnoRexListFragment.db = api.firestoreProvider.get();
        velnoRexListFragment.firestore = api.firestoreProvider.get();
    }

    @Override
    public final void injectHospitalDoctorFragment(HospitalDoctorFragment doctorPagingFragment) {
        doctorPagingFragment.exceptionToStringMapper = api.errorMapperProvider.get();
    }

    @Override
    public final void onFragmentReady(
            HomeServiceDoctorPagingFragment packageDoctorPagingFragment) {
        packageDoctorPagingFragment.exceptionToStringMapper = api.errorMapperProvider.get();
    }

    @Override
    public final void onFragmentAttached(
            DiscoverChatListFragment discoverChatListFragment) {
        discoverChatListFragment.db = api.firestoreProvider.get();
        discoverChatListFragment.firestore = api.firestoreProvider.get();
    }

    /**
     * Despite the listener-style name, this override only injects: it sets exceptionToStringMapper
     * and nothing else.
     */
    @Override
    public final void onDoctorSelected(
            ServiceDoctorPagingFragment doctorPagingFragment) {
        doctorPagingFragment.exceptionToStringMapper = api.errorMapperProvider.get();
    }

    @Override
    public final void injectHomeFragment(HomeFragment homeFragment) {
        // supportBiometric draws from the same provider that EnableFingerprintFragment uses for its
        // supportBiometric field.
        homeFragment.supportBiometric = api.supportBiometricProvider.get();
        // nestedScrollEventFlow and localBroadcastManager come from their own providers;
        // HomeFragment is the only fragment in this class that receives them.
        homeFragment.nestedScrollEventFlow = api.nestedScrollEventFlowProvider.get();
        homeFragment.localBroadcastManager = api.localBroadcastManagerProvider.get();
    }

    @Override
    public final void injectChatWithSpecialistFragment(
            ChatWithSpecialistFragment chatWithSpecialistFragment) {
        // Only firestore is set here; unlike the chat list fragments, this one gets no db
        // assignment.
        chatWithSpecialistFragment.firestore = api.firestoreProvider.get();
    }
}
