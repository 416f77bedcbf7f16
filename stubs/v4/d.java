// Stand-in for Firebase Installations' API type (FirebaseInstallationsApi) under its shortened name,
// which no registry here serves.
package v4;

public interface d {
}
