/*
 * Declares a Dagger subcomponent in PresentationScope that injects the login, verification, home,
 * chat, profile and settings screens, plus one presenter. It is created through the builder that
 * ApplicationComponent returns and takes a PresentationModule. It inherits every parent binding,
 * so screens can receive both app-wide singletons and presentation-scoped objects.
 */
package com.ixmemex.di.component

import com.ixmemex.di.module.PresentationModule
import com.ixmemex.di.scope.PresentationScope
import com.ixmemex.ui.authorization.login.LoginActivity
import com.ixmemex.ui.authorization.phoneverification.CountriesActivity
import com.ixmemex.ui.authorization.phoneverification.PhoneVerificationActivity
import com.ixmemex.ui.authorization.verificationSms.VerificationSmsCodeActivity
import com.ixmemex.ui.authorization_mvvm.signin.SignInActivity
import com.ixmemex.ui.base.inject.BaseInjectActivity
import com.ixmemex.ui.denomination.DenominationPresenter
import com.ixmemex.ui.homescreen.MainActivity
import com.ixmemex.ui.homescreen.fragments.chats.ChatsFragment
import com.ixmemex.ui.homescreen.fragments.chats.chatSingle.ChatSingleActivity
import com.ixmemex.ui.homescreen.fragments.discover.candidatePreferences.CandidatePreferencesActivity
import com.ixmemex.ui.homescreen.fragments.discover.candidatePreferences.selectCountries.SelectCountriesActivity
import com.ixmemex.ui.profile.ImageBig.ImageBigActivity
import com.ixmemex.ui.profile.ProfileFragment
import com.ixmemex.ui.profile.changeUserInfo.ChangeUserInfoActivity
import com.ixmemex.ui.profile.crop.CropImageActivity
import com.ixmemex.ui.settings.SettingsActivity
import com.ixmemex.ui.settings.changeEmail.ChangeEmailActivity
import com.ixmemex.ui.settings.changePassword.ChangePasswordActivity
import dagger.Subcomponent

/**
 * Bindings marked with this scope are created once for each built component and shared by every
 * object that component injects.
 */
@PresentationScope
@Subcomponent(modules = [PresentationModule::class])
interface PresentationComponent {
    fun inject(loginActivity: LoginActivity)

    fun inject(countriesActivity: CountriesActivity)

    fun inject(phoneVerificationActivity: PhoneVerificationActivity)

    fun inject(verificationSmsCodeActivity: VerificationSmsCodeActivity)

    fun inject(signInActivity: SignInActivity)

    /**
     * Dagger injects only the members of the declared parameter type. A subclass passed here
     * therefore receives just BaseInjectActivity's fields unless it has its own inject method
     * above.
     */
    fun inject(activity: BaseInjectActivity)

    fun inject(denominationPresenter: DenominationPresenter)

    fun inject(mainActivity: MainActivity)

    fun inject(chatsFragment: ChatsFragment)

    fun inject(chatSingleActivity: ChatSingleActivity)

    fun inject(candidatePreferencesActivity: CandidatePreferencesActivity)

    fun inject(selectCountriesActivity: SelectCountriesActivity)

    fun inject(imageBigActivity: ImageBigActivity)

    fun inject(profileFragment: ProfileFragment)

    fun inject(changeUserInfoActivity: ChangeUserInfoActivity)

    fun inject(cropImageActivity: CropImageActivity)

    fun inject(settingsActivity: SettingsActivity)

    fun inject(changeEmailActivity: ChangeEmailActivity)

    fun inject(changePasswordActivity: ChangePasswordActivity)

    /**
     * If Dagger cannot construct PresentationModule by itself, build fails unless
     * presentationModule was called first.
     */
    @Subcomponent.Builder
    interface Builder {

        fun presentationModule(presentationModule: PresentationModule): Builder

        fun build(): PresentationComponent
    }
}
