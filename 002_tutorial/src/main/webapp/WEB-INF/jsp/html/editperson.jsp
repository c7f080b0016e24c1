<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Edit a person</title></head>
<body>
<h1>Edit a person</h1>
<c:choose>
<c:when test="${empty person}"><p>No person has that id.</p></c:when>
<c:otherwise>
<form action="EditPerson" method="post">
	<input type="hidden" name="id" value="${person.id}"><input type="hidden" name="version" value="${person.version}">
	First name <input name="first" value="<c:out value="${person.firstName}"/>">
	Last name <input name="last" value="<c:out value="${person.lastName}"/>">
	Age <input name="age" value="${person.age}">
	Buddy <select name="buddy"><option value="0">none</option><c:forEach var="p" items="${people}"><c:if test="${p.id != person.id}"><option value="${p.id}" ${p.id == person.buddy.id ? 'selected' : ''}><c:out value="${p.firstName} ${p.lastName}"/></option></c:if></c:forEach></select>
	<input type="submit" value="Save">
</form>
</c:otherwise>
</c:choose>
<p><a href="ListPeople">Back to the list</a></p>
</body>
</html>
