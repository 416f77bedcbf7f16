// Stand-in for Firebase's analytics connector type (AnalyticsConnector) under its shortened name,
// which no registry here serves.
package g4;

public interface a_2 {
}
