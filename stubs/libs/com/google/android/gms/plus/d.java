package com.google.android.gms.plus;

// Stand-in for Google Play Services' Plus (d), not the real library. Sign-in succeeds only for the
// person a test hands to setTestPerson(person, accountName); without one, connecting fails.
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.j;

public final class d {
    public static final Api a = new Api();
    public static final Scope b = new Scope("https://www.googleapis.com/auth/plus.login");
    public static final People c = new People();
    public static final Accounts d = new Accounts();

    private static com.google.android.gms.plus.a.a.a person;
    private static String accountName;

    public static void setTestPerson(com.google.android.gms.plus.a.a.a testPerson, String testAccountName) {
        person = testPerson;
        accountName = testAccountName;
    }

    public static boolean hasTestPerson() {
        return person != null;
    }

    public static final class People {
        public final com.google.android.gms.plus.a.a.a a(j client) {
            return client.c() ? person : null;
        }
    }

    public static final class Accounts {
        // The account is picked anew on each connect: there is no default account to clear.
        public final void a(j client) {
        }

        public final String b(j client) {
            return client.c() ? accountName : null;
        }
    }
}
