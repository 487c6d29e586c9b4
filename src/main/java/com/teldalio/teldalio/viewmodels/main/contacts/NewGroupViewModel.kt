package com.teldalio.teldalio.viewmodels.main.contacts

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.contacts.GroupService

/**
 * Built by the app's DI (SwitchingProvider) with the dependencies below.
 */
class NewGroupViewModel(application: Application,
                        private val context: Context,
                        private val groupRepository: GroupService
) : AndroidViewModel(application)
