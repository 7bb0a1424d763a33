/*
 * Runs one user's account flow against a local CMS server: it gets a master token, signs a reader
 * in, renames them, then changes their password and checks that only the new password signs in
 * afterwards. Each cast to Resource.Success or Resource.Failure fails the test with a
 * ClassCastException when the other outcome comes back.
 */
package repository

import app.dortevan.android.network.API
import app.dortevan.android.network.ApiInterface
import app.dortevan.android.network.RemoteDataSource
import app.dortevan.android.network.Resource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.cms.CmsServer

/** Edit profile and change password against the local CMS server. */
@RunWith(RobolectricTestRunner::class)
class ProfileRepositoryTest {

    @Test
    fun nameAndPasswordAreChangedForTheSignedInUser() = runBlocking {
        // Port 0 takes a free port, so the base URL is read back from the server instead of being
        // fixed.
        val server = CmsServer(0).start()
        try {
            // Set before either API below is built.
            API.BASE_URL = server.url()
            val login = LoginRepository(RemoteDataSource().buildApi(ApiInterface::class.java))
            val master = (ApiRepository(RemoteDataSource().buildApi(ApiInterface::class.java), null, null).getMasterToken()
                as Resource.Success).value.access_token
            fun signIn(password: String) = runBlocking {
                login.login(hashMapOf("email_address" to "reader@example.com", "password" to password, "login_type" to 0), master)
            }
            val data = (signIn("reader-pass") as Resource.Success).value
            // With this server's answer, this reads "Bearer " followed by the issued access token.
            val user = "${data.token_type} ${data.access_token}"

            val profile = login.updateProfile(user, master, "Ada", "Reader") as Resource.Success
            assertEquals("Ada" to "Reader", profile.value.user?.firstName to profile.value.user?.lastName)

            val wrong = login.changePassword(user, master, "not-it", "new-password") as Resource.Failure
            assertEquals(422 to "The current password is incorrect.", wrong.errorCode to wrong.errorMessage)
            assertEquals(true, (login.changePassword(user, master, "reader-pass", "new-password") as Resource.Success).value.status)
            // Runs after the successful change above, so the old password must now be refused.
            assertEquals(422, (signIn("reader-pass") as Resource.Failure).errorCode)
            assertEquals(true, signIn("new-password") is Resource.Success)
        } finally {
            // Stopping in finally frees the port even when an assertion throws.
            server.stop()
        }
    }
}
