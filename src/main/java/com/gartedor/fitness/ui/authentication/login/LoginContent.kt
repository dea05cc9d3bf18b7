/*
 * Draws the login button in Compose from the fragment's view-model state and routes its clicks to
 * the fragment's submitCredentials.
 */
package com.gartedor.fitness.ui.authentication.login

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.login.LoginFormState
import com.gartedor.fitness.R
import app.ui.style.Dimens
import app.ui.widgets.ButtonState
import app.ui.widgets.ProgressButton

@Composable
internal fun LoginFragment.LoginContent() {
  // Setting the same ButtonState again is no change; a never-equal state written here would
  // recompose without end.
  val state = remember { mutableStateOf(ButtonState.DISABLED) }
  // Until the LiveData emits, a default LoginFormState stands in as the first value.
  val loginState = viewModel.state.observeAsState(LoginFormState())

  // Progress wins over validity: a state with inProgress and isValid both true gives IN_PROGRESS,
  // and one with neither gives DISABLED.
  state.value = when {
    loginState.value.inProgress -> ButtonState.IN_PROGRESS
    loginState.value.isValid -> ButtonState.ENABLED
    else -> ButtonState.DISABLED
  }

  ProgressButton(
      text = stringResource(R.string.button_login),
      modifier = Modifier.padding(Dimens.largeGap.dp),
      buttonState = state.value,
      onClickEvent = remember(this) { { submitCredentials() } }
  )
}
