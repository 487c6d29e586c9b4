package com.teldalio.teldalio.viewmodels.main

/**
 * States of the main screen's loads. MainScreenViewModel.conversationListStatus holds a
 * MainScreenStatus; the fragment refetches on reconnect only after FAILED.
 */
object MainScreenBaseUIState {
    enum class MainScreenStatus {
        LOADING,
        SUCCESS,
        FAILED,
    }
}
