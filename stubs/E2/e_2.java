// Stand-in for Google's data transport factory type (TransportFactory) under its shortened name,
// which no registry here serves.
package E2;

public interface e_2 {
}
