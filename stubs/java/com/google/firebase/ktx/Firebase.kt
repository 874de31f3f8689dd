// Stand-in for the Firebase KTX entry object that the product extensions hang off.
package com.google.firebase.ktx

object Firebase
